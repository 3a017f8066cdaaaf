/*
 * Distinguishes two kinds of media: images and videos.
 */
package unnamed;

public enum MediaType {
   IMAGE,
   VIDEO;
}
