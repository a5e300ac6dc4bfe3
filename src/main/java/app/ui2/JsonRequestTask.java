/*
 * A background task that calls a web service with the given arguments and reports whether the
 * reply looks valid. The result is true only if the reply is neither an error marker nor
 * "NetworkException" and parses as a JSON object. onPostExecute and onCancelled do nothing, so
 * callers get no result back from this task.
 */
package app.ui2;

import android.os.AsyncTask;

import app.ui.AppUtils;

import org.json.JSONObject;

public final class JsonRequestTask extends AsyncTask<String, Object, Boolean> {
    @Override
    public final void onCancelled() {}

    public JsonRequestTask() {
        new JSONObject();
    }

    @Override
    public final Boolean doInBackground(String... voids) {
        String jObjstr;

        try {
            jObjstr = AppUtils.callWebServiceWithErrors(voids);
            // The error marker is checked with contains, so it is caught anywhere in the reply,
            // while "NetworkException" must match the whole string.
            if (jObjstr.contains("[{'Error':'Error'}]") || jObjstr.equals("NetworkException")) {
                return false;
            }

            Object jObjnew = new JSONObject(jObjstr);
            String logs = jObjnew.toString();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean result) {}
}
