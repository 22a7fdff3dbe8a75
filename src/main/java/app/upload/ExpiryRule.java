package app.upload;

/** How long a spooled event is worth sending. */
public interface ExpiryRule {
    long getMaxAge();
}
