/*
 * Holds a user account, additional user info and credential data in final fields, with
 * field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class InternalUserCredential {

    public final AdditionalUserInfo additionalUserInfo;

    public final CredentialData credential;

    public final UserAccount user;

    public InternalUserCredential(UserAccount a, AdditionalUserInfo additionalUserInfo, CredentialData credentialData) {
        this.user = a;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credentialData;
    }

    @Override
    public final boolean equals(Object o) {
        // An exact class match is required, so only InternalUserCredential instances can compare
        // equal; the null test comes first so getClass is never called on null.
        if (o == null || !o.getClass().equals(InternalUserCredential.class)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        InternalUserCredential internalUserCredential = (InternalUserCredential) o;
        return ObjectEquality.areEqual(this.user, internalUserCredential.user) && ObjectEquality.areEqual(this.additionalUserInfo, internalUserCredential.additionalUserInfo) && ObjectEquality.areEqual(this.credential, internalUserCredential.credential);
    }

    @Override
    public final int hashCode() {
        int iB = ObjectEquality.hashOf(this.user);
        int iB2 = ObjectEquality.hashOf(this.additionalUserInfo);
        CredentialData credentialData = this.credential;
        // A 31-multiplier chain seeded by the class hash: ((classHash*31 + hash(user))*31 +
        // hash(info))*31 + hash(credential), over the same fields equals compares, so equal
        // objects hash alike.
        return ObjectEquality.hashOf(credentialData) + ((iB2 + ((iB + (InternalUserCredential.class.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "InternalUserCredential(user=" + this.user + ", additionalUserInfo=" + this.additionalUserInfo + ", credential=" + this.credential + ")";
    }
}
