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
        if (o == null || !o.getClass().equals(InternalUserCredential.class)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        InternalUserCredential internalUserCredential = (InternalUserCredential) o;
        return ObjectsUtil.equal(this.user, internalUserCredential.user) && ObjectsUtil.equal(this.additionalUserInfo, internalUserCredential.additionalUserInfo) && ObjectsUtil.equal(this.credential, internalUserCredential.credential);
    }

    @Override
    public final int hashCode() {
        int iB = ObjectsUtil.hash(this.user);
        int iB2 = ObjectsUtil.hash(this.additionalUserInfo);
        CredentialData credentialData = this.credential;
        return ObjectsUtil.hash(credentialData) + ((iB2 + ((iB + (InternalUserCredential.class.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "InternalUserCredential(user=" + this.user + ", additionalUserInfo=" + this.additionalUserInfo + ", credential=" + this.credential + ")";
    }
}
