// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): the extension
// registry, only handed along (the codec has no extensions).
package com.google.protobuf.jpush;

/**
 * Holds nothing here; protobuf's is got from newInstance or getEmptyRegistry.
 */
public final class ExtensionRegistryLite {
}
