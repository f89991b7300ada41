/*
 * Turns a token callback into a completed or failed ResultSink: every failure fails the sink, and
 * a response completes it only when its status is 4, the validator does not call it expired and a
 * token is present.
 */
package unnamed;

public final class TokenListener implements TokenCallback {
    public final Validator validator;
    public final ResultSink resultSink;

    public TokenListener(Validator validator, ResultSink resultSink) {
        this.validator = validator;
        this.resultSink = resultSink;
    }

    @Override
    public final boolean onFailure(Exception e) {
        this.resultSink.fail(e);
        return true;
    }

    @Override
    public final boolean onResponse(TokenState result) {
        if (result.status != 4 || this.validator.isExpired(result)) {
            return false;
        }
        String registrationId = result.token;
        if (registrationId == null) {
            Logger2.reportNull("Null token");
            return false;
        }
        TokenInfo msg = new TokenInfo(result.expiresIn, registrationId, result.issuedAt);
        this.resultSink.complete(msg);
        return true;
    }
}
