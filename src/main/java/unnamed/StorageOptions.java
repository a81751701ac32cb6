/*
 * Options of the secure storage; d is the suffix that tells apart the key aliases of different
 * storages.
 */
package unnamed;

public final class StorageOptions {
    public final String a;

    public StorageOptions(String aliasSuffix) {
        this.a = aliasSuffix;
    }

    public final String d() {
        return this.a;
    }
}
