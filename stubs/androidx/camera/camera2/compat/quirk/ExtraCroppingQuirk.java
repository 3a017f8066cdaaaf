// Stand-in for androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk: only the members this app
// calls (the type, looked up among the device's camera quirks).
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
