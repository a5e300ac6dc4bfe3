package session;

// Stand-in for the unidentified library source object MultiTypeHandler's kind 19 wraps.
public interface SessionSource {
}
