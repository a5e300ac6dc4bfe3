package app.handler;

// Stand-in for a library name/version pair (Firebase LibraryVersion).
public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
