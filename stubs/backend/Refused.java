// Replacement backend (stands in for the app's servers): a refused call, answered as the envelope
// {code, msg} with a code other than 200.
package backend;

public class Refused extends RuntimeException {
    /** GsonResponseBodyConverter opens login and clears the stored user on this code. */
    public static final int LOGIN_EXPIRED = 7001;
    /** GsonResponseBodyConverter shows "no permission" on this code. */
    public static final int NO_PERMISSION = 7003;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    /** The detail screens (dynamic, vlog, topic) show the message in a dialog and close on this code: the content is gone. */
    public static final int GONE = 601;

    public final int code;

    public Refused(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A business refusal (wrong code, unknown member, ...) with the message the app shows. */
    public static Refused of(String msg) {
        return new Refused(BAD_REQUEST, msg);
    }
}
