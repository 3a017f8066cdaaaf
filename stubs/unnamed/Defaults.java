// Stand-in for Play services' Api.ApiOptions.NoOptions (renamed into package unnamed), the options
// of an API that takes none; DefaultsHolder.DEFAULT holds the one instance.
package unnamed;

public final class Defaults {
}
