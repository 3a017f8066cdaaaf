/*
 * Immutable value holding a login outcome: an access token, an authentication token that may be
 * null, and the sets of permissions granted and denied. equals, hashCode and toString all cover
 * the four fields, so two results are equal only when every field matches.
 */
package unnamed;

import java.util.Set;

public final class LoginResult {
   public final AccessTokenData accessToken;
   public final AuthenticationTokenData authenticationToken;
   public final Set recentlyGrantedPermissions;
   public final Set recentlyDeniedPermissions;

   public LoginResult(AccessTokenData accessToken, AuthenticationTokenData authenticationToken, Set recentlyGrantedPermissions, Set recentlyDeniedPermissions) {
      super();
      this.accessToken = accessToken;
      this.authenticationToken = authenticationToken;
      this.recentlyGrantedPermissions = recentlyGrantedPermissions;
      this.recentlyDeniedPermissions = recentlyDeniedPermissions;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof LoginResult)) {
         return false;
      } else {
         LoginResult other = (LoginResult)object;

         // accessToken and both sets are compared by calling equals on them, so they must be
         // non-null; authenticationToken goes through ObjectEquality.areEqual because it may be
         // null.
         return this.accessToken.equals(other.accessToken)
            && ObjectEquality.areEqual(this.authenticationToken, other.authenticationToken)
            && this.recentlyGrantedPermissions.equals(other.recentlyGrantedPermissions)
            && this.recentlyDeniedPermissions.equals(other.recentlyDeniedPermissions);
      }
   }

   public final int hashCode() {
      int result = 31 * this.accessToken.hashCode();
      AuthenticationTokenData token = this.authenticationToken;
      int hashCode;
      if (token == null) {
         hashCode = 0;
      } else {
         hashCode = token.hashCode();
      }

      // Folds the four field hashes with multiplier 31, counting a null authentication token as 0:
      // ((31*a + t)*31 + g)*31 + d. Example with a=1, t=0, g=2, d=3: 31, then 31*31+2=963, then
      // 963*31+3=29856.
      return 31
            * (31 * (result + hashCode) + this.recentlyGrantedPermissions.hashCode())
            + this.recentlyDeniedPermissions.hashCode();
   }

   public String toString() {
      return new StringBuilder().insert(0, "LoginResult(accessToken=")
         .append(this.accessToken)
         .append(", authenticationToken=")
         .append(this.authenticationToken)
         .append(", recentlyGrantedPermissions=")
         .append(this.recentlyGrantedPermissions)
         .append(", recentlyDeniedPermissions=")
         .append(this.recentlyDeniedPermissions)
         .append(')')
         .toString();
   }
}
