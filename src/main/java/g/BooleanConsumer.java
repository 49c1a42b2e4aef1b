package g;

public interface BooleanConsumer {
    void accept(boolean value);
}
