/*
 * Value object holding a list of MIME types and a list of file extensions, with equality, hashing
 * and text form all derived from both lists.
 */
package unnamed;

import java.util.List;

public final class FileTypes {
  public final List extensions;
  public final List mimeTypes;

  /**
   * Takes the MIME types first and the extensions second, the reverse of the order in which the
   * fields are declared.
   */
  public FileTypes(List mimeTypes, List extensions) {
    this.mimeTypes = mimeTypes;
    this.extensions = extensions;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null || !obj.getClass().equals(FileTypes.class)) {
      return false;
    }
    if (this != obj) {
      FileTypes fileTypes = (FileTypes) obj;
      if (!ObjectEquality.areEqual(this.mimeTypes, fileTypes.mimeTypes) || !ObjectEquality.areEqual(
          this.extensions, fileTypes.extensions)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    List list = this.mimeTypes;
    // Starts from the class hash, then folds in the MIME types and then the extensions,
    // multiplying by 31 at each step, so swapping the two lists changes the hash.
    return ObjectEquality.hashOf(this.extensions) + ((ObjectEquality.hashOf(list) + (FileTypes.class.hashCode()
        * 31)) * 31);
  }

  @Override
  public final String toString() {
    List list = this.mimeTypes;
    List list2 = this.extensions;
    return "FileTypes(mimeTypes=" + list + ", extensions=" + list2 + ")";
  }
}
