package app.upload;

/** Events older than seven days are not sent. */
public class DefaultExpiryRule implements ExpiryRule {
    @Override
    public long getMaxAge() {
        return 7L * 24 * 60 * 60 * 1000;
    }
}
