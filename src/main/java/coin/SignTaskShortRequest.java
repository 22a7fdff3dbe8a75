package coin;

/** A withdraw of money yuan with the account it goes to (the signed parameters and names), without client id. */
public final class SignTaskShortRequest extends SignTaskRequest {
    public SignTaskShortRequest(double money, String taskId, String taskHash, String taskSign, String adId, int relationId, int type, String remark, int source) {
        super(money, taskId, taskHash, taskSign, adId, relationId, null, type, remark, source);
    }
}
