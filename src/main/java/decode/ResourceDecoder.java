package decode;

/** A decoder role; CallbackHolder takes it on and calls nothing through it. */
public interface ResourceDecoder {
}
