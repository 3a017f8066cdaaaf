package unnamed;

/** Extra details about a sign-in: provider profile, user name, whether the user is new. */
public interface AdditionalUserInfo {
}
