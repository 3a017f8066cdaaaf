package unnamed;

/** The media access the user has given: none asked yet, denied, all, or only selected items. */
public enum PermissionStatus {
    NotDetermined,
    Denied,
    Authorized,
    Limited
}
