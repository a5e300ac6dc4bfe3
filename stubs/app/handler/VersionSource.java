package app.handler;

// Stand-in for the library-version extractor type that EnvironmentInfoComponent reads (Firebase).
public interface VersionSource {
}
