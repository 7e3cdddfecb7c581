package unnamed;

/**
 * Parameter type of the package-level access constructors (NoOpResourceClient, RepaintMessage);
 * callers always pass null.
 */
final class AccessTag {
}
