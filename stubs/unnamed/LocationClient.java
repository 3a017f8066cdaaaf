// Stand-in for Play services' FusedLocationProviderClient (renamed into package unnamed): only the members
// this app calls. Play services is not here, so its api calls fail as ApiClient's do.
package unnamed;

import android.content.Context;

/** The fused location client: an api client of the location api. */
public class LocationClient extends ApiClient {
    public LocationClient(Context context) {
        super(context);
    }
}
