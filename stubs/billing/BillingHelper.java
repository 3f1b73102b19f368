/*
 * STAND-IN for the store's in-app billing helper, which is not available here. It reaches no
 * store: setup always reports that the billing service is not there, and a purchase always
 * answers unpaid (RESULT_CANCELED) through the activity's onActivityResult. Only a test's own
 * call to setPurchaseAnswer can make it answer otherwise.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class BillingHelper {

    /** The outcome of a billing call. */
    public static class Result {
        private final boolean success;
        private final String message;

        Result(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "IabResult: " + message;
        }
    }

    /** Told when setup ends. */
    public interface SetupListener {
        void onSetupFinished(Result result);
    }

    /** Purchase listener type handed to purchase (the game hands null). */
    public interface PurchaseListener {
    }

    private static int purchaseAnswer = Activity.RESULT_CANCELED;

    /** For tests only: the result code the next purchases hand back. */
    public static void setPurchaseAnswer(int resultCode) {
        purchaseAnswer = resultCode;
    }

    public BillingHelper(Activity activity, String publicKey) {
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new Result(false, "Billing service unavailable on device."));
    }

    public void purchase(final Activity activity, String sku, final int requestCode,
            PurchaseListener listener, String payload) {
        final int answer = purchaseAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, android.content.Intent.class);
                    result.setAccessible(true);
                    result.invoke(activity, requestCode, answer, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
