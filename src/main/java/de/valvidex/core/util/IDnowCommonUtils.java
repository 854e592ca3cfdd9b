/*
 * Static helpers for the SDK's UI and network code: screen metrics, dp-to-pixel conversion,
 * typeface and corner-radius styling, connectivity checks, paper-document detection and
 * transaction-number validation against network configs. SaveDocumentTask decodes a Base64
 * document and writes it to app-private storage on a background thread. On the main thread it then
 * links the saved path into SessionData's QES approval phrases. A counter shared through its
 * callback lets the activity resume once two documents have been saved, and a failed save goes to
 * the callback's onApprovalCancelled.
 */
package de.valvidex.core.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.data.rest.IDnowQesApprovalPhrase;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.NetworkConfig;
import de.valvidex.core.store.FontCache;
import de.valvidex.core.ui.CancellationCallback;
import de.valvidex.core.ui.IDnowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class IDnowCommonUtils {

    public static float getScreenAspectRatio(FragmentActivity fragmentActivity){
        Display display = fragmentActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        float w = (float) size.x;
        float h = (float) size.y;
        // The ratio is height over width of the full display, since getRealSize includes system
        // bars, so a 1080x2400 portrait screen gives about 2.22.
        float ratio = h / w;
        return ratio;
    }
    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 25 dp at density 2.625 is
        // 65.625, and adding 0.5 gives 66 px.
        return (int) (((float) dp) * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String buildLink(String text, String link) {
        // Builds an anchor tag by plain concatenation; SaveDocumentTask calls it with the saved
        // file path as the href.
        return "<a href=\"" + link + "\">" + text + "</a>";
    }

    /**
     * Hide the soft input.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void applyFont(Context context, TextView tv, String fontKey) {
        Typeface tf = FontCache.loadTypeface(context, fontKey);
        // When FontCache returns null for the key, the view keeps its current typeface.
        if (tf != null) {
            tv.setTypeface(tf);
        }
    }

    public static boolean isNetworkAvailable(Context c) {
        if (c == null) return false;
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null context or a missing ConnectivityManager yields false instead of throwing.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isPaperDocument(DocumentType type) {

        if (type != null) {
            // Only the three PAPER variants count, so null and every other type return false.
            final Set<DocumentType> paperDocumentTypes = new HashSet<>(Arrays.asList(
                    DocumentType.DRIVERS_LICENSE_PAPER,
                    DocumentType.IDCARD_PAPER,
                    DocumentType.RESIDENCE_PERMIT_PAPER));

            if (paperDocumentTypes.contains(type))return true;
        }
        return false;
    }

    public static void applyCornerRadius(Context context, View view){

        // The background must be a StateListDrawable whose first two children are
        // GradientDrawables; otherwise these casts throw ClassCastException.
        StateListDrawable stateListDrawable = (StateListDrawable) view.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState =  (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
        Drawable[] drawableItems = drawableContainerState.getChildren();
        if (drawableItems.length>=2) {
            GradientDrawable enabledShape = (GradientDrawable) drawableItems[0];
            GradientDrawable disabledShape = (GradientDrawable) drawableItems[1];
            if(disabledShape != null && enabledShape != null){

                // Both the enabled and disabled shapes get the configured radius in pixels, so the
                // default 25 dp at density 2 becomes 50 px.
                disabledShape.setCornerRadius(
                        IDnowCommonUtils.dpToPx(
                                context,
                                AppConfig.getInstance().getCornerRadius()
                        )
                );

                enabledShape.setCornerRadius(
                        IDnowCommonUtils.dpToPx(
                                context,
                                AppConfig.getInstance().getCornerRadius()
                        )
                );
            }
        }

    }



    /**
     * Takes its input from constructor fields, not from execute() parameters. The result is the
     * saved file's absolute path, or null on any failure.
     */
    public static class SaveDocumentTask extends AsyncTask<String, Void, String> {
        public final String base64Data;
        public final String fileName;
        public final DocumentCallback callback;
        public final String template;
        public final String linkName;

        public SaveDocumentTask(String base64Data, String fileName, String template, String linkName, CancellationCallback cancellationCallback) {
            this.base64Data = base64Data;
            this.fileName = fileName;
            // The cancellation callback is stored as a DocumentCallback, and onPostExecute casts
            // it back to read its activity and its loadedCount.
            this.callback = cancellationCallback;
            this.template = template;
            this.linkName = linkName;
        }

        @Override
        public final String doInBackground(String... params) {
            try {

                // Any exception from decoding or writing is caught below and becomes a null
                // result.
                byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
                File docFile = new File(IDnowOrchestrator.getAppContext().getFilesDir(), fileName);

                // With append set to false, an existing file of the same name is truncated. The
                // finally block closes the stream even if the write fails.
                FileOutputStream fos = new FileOutputStream(docFile, false);
                try {
                    fos.write(data);
                    fos.flush();
                } finally {
                    fos.close();
                }

                return docFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(String path) {
            // Runs on the main thread, and the file name decides what is updated. The contract and
            // my-data PDFs fill placeholders in approval phrases 0 and 1, so qesApprovalPhrases
            // must already hold at least two entries. The signing PDF's path is stored in
            // deviceId.
            if (path != null) {
                IDnowQesApprovalPhrase[] phrases = SessionData.getInstance().qesApprovalPhrases;
                if (this.fileName.equals("qes_contract.pdf")) {
                    phrases[0].setPhrase(this.template.replace("$(signatureContract)", IDnowCommonUtils.buildLink(this.linkName, path)));
                    SessionData.getInstance().qesApprovalPhrases = phrases;
                } else if (fileName.equals("qes_my_data_doc.pdf")) {
                    phrases[1].setPhrase(template.replace("$(myData)", IDnowCommonUtils.buildLink(linkName, path)));
                    SessionData.getInstance().qesApprovalPhrases = phrases;
                } else if (fileName.equals("qes_sign_doc.pdf")) {
                    SessionData.getInstance().deviceId = path;
                }

                // Each successful save resets the activity's retry count and increments the shared
                // counter.
                CancellationCallback cancellationCallback = (CancellationCallback) callback;
                IDnowActivity activity = cancellationCallback.activity;
                String tag = activity.logTag;
                activity.approvalPhraseRetryCount = 0;
                AtomicInteger loadedCount = cancellationCallback.loadedCount;
                int loaded = loadedCount.incrementAndGet();
                // Continue the flow once two documents have been saved
                if (loaded == 2) {
                    // Only the save that brings the counter to exactly 2 hides the loading view,
                    // ends the timing event, re-dispatches the current state and clears the static
                    // approvalRequested flag. A third save would reach 3 and go to the else
                    // branch.
                    activity.loadingViews.hideLoading();
                    InsightsLogger.endEvent("TS_Signing data loader");
                    activity.dispatchState(activity.currentState);
                    IDnowActivity.approvalRequested.set(false);
                } else {
                    tag = activity.logTag;
                    loadedCount.get();
                }
            } else {
                ((CancellationCallback) callback).onApprovalCancelled();
            }
        }
    }

    @Keep
    public static boolean transactionNumberInvalid(String transactionNumber) {
        // Returns true when the number is invalid, and input that ValueUtils reports as empty
        // counts as invalid. Otherwise every character other than a letter, digit or hyphen is
        // removed before matching, so "ab 12-x!" is tested as "ab12-x".
        if (ValueUtils.isEmptyString(transactionNumber)) return true;
        transactionNumber = transactionNumber.replaceAll("[^a-zA-Z0-9-]+", "");

        // When the orchestrator has network configs, only their patterns are tried and the
        // fallback is skipped. The number is valid if any pattern matches the whole cleaned
        // string.
        if (!IDnowOrchestrator.config.networkConfigs.isEmpty()) {
            for (NetworkConfig networkConfig : IDnowOrchestrator.config.networkConfigs) {
                if (networkConfig.pattern.matcher(transactionNumber).matches())return false;
            }
            return true;
        }

        // Fall back to all known configs
        for (Map.Entry<String, NetworkConfig> nc : NetworkConfig.configMap.entrySet()) {
            // The fallback tries every entry of the static configMap, and an empty map means the
            // number is invalid.
            NetworkConfig networkConfig = nc.getValue();
            if (networkConfig.pattern.matcher(transactionNumber).matches()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The CancellationCallback passed to SaveDocumentTask is stored as this type, and
     * onPostExecute calls it when a save fails.
     */
    public interface DocumentCallback {
        void onApprovalCancelled();
    }

}
