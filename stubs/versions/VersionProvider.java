package versions;

import app.handler.VersionSource;

// Stand-in for Firebase's library-version extractors, told apart by kind.
public class VersionProvider implements VersionSource {
    public int kind;
}
