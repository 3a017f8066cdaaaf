// Stand-in for Play services Identity's SignInClient options (renamed into package unnamed).
package unnamed;

public final class PickerOptions {
}
