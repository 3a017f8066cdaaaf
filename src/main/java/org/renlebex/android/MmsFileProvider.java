/*
 * A concrete provider class that adds nothing to FileProviderBase.
 */
package org.renlebex.android;

import unnamed.FileProviderBase;

public final class MmsFileProvider extends FileProviderBase {
}
