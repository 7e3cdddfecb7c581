package unnamed;

/**
 * Parameter type of MaskTableChangedMessage's access constructor; callers always pass null.
 */
final class BlurayEvents {
}
