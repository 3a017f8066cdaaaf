// Stand-in for Play services Identity's sign-in client options (renamed into package unnamed): the
// app passes the default options only.
package unnamed;

/** Options of the phone-number client; the app sets none. */
public final class PhoneNumberClientOptions {
    public PhoneNumberClientOptions() {
    }
}
