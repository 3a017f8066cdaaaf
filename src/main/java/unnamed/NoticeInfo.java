package unnamed;

/** A notice a player's listeners are told about. */
public final class NoticeInfo {
}
