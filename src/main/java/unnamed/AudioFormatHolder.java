package unnamed;

public final class AudioFormatHolder {

  public final FormatInfo format;

  /**
   * @param format The {@link FormatInfo}.
   */
  public AudioFormatHolder(FormatInfo format) {
    // The reference is final; the holder never points at another FormatInfo.
    this.format = format;
  }
}
