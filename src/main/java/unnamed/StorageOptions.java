/*
 * Options of the secure storage; d answers aliasSuffix, the suffix that tells apart the key aliases
 * of different storages.
 */
package unnamed;

public final class StorageOptions {
    public final String aliasSuffix;

    public StorageOptions(String aliasSuffix) {
        this.aliasSuffix = aliasSuffix;
    }

    public final String d() {
        return this.aliasSuffix;
    }
}
