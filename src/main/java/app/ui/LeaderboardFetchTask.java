/*
 * Runs one web-service request on an AsyncTask background thread and updates one of three screens
 * with the outcome. The constructor chosen fixes mode (0 Leaderboard, 1 MyReferral, 2 TopUser) and
 * the cast applied to target. doInBackground calls request, which stores the parsed JSONObject in
 * response and returns false on an error marker, a network marker or any exception. On the main
 * thread, onPreExecute shows a progress container for modes 1 and 2. handleResult then either
 * caches the three leaderboard arrays as default preferences or fills a RecyclerView, and
 * onCancelled shows the empty-state view.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.BannerAdActivity;

import in.lorlara.airhorns.Leaderboard;
import in.lorlara.airhorns.MyReferral;
import in.lorlara.airhorns.TopUser;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LeaderboardFetchTask extends AsyncTask {
    public final int mode;
    public final BannerAdActivity target;
    /**
     * This starts as an empty JSONObject and is replaced only when request parses a response.
     */
    public JSONObject response;

    public LeaderboardFetchTask(Leaderboard leaderboard) {
        super();
        this.mode = 0;
        this.response = new JSONObject();
        this.target = leaderboard;
    }

    public LeaderboardFetchTask(MyReferral myReferral) {
        super();
        this.mode = 1;
        this.response = new JSONObject();
        this.target = myReferral;
    }

    public LeaderboardFetchTask(TopUser topUser) {
        super();
        this.mode = 2;
        this.response = new JSONObject();
        this.target = topUser;
    }

    /**
     * Each mode runs the same steps. It calls the service, rejects the two failure markers, parses
     * the response into the response field, and returns true.
     */
    public final Boolean request(String[] Url) {
        switch (mode) {
            case 0:
                try {
                    String Response = AppUtils.callWebServiceWithErrors(Url);
                    // A response that contains the error marker, or that equals
                    // "NetworkException", counts as failure. Any other text is parsed, and a parse
                    // failure lands in the catch and returns false.
                    if (Response != null && Response.contains("[{'Error':'Error'}]") || Response != null && Response.equals("NetworkException")) {
                        return false;
                    } else {
                        // break leaves the switch for the shared return true.
                        Objects.toString(response = new JSONObject(Response));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            case 1:
                try {
                    String singResponse = AppUtils.callWebServiceWithErrors(Url);
                    if (singResponse != null && singResponse.contains("[{'Error':'Error'}]") || singResponse != null && singResponse.equals("NetworkException")) {
                        return false;
                    } else {
                        Objects.toString(response = new JSONObject(singResponse));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                try {
                    String singResponse = AppUtils.callWebServiceWithErrors(Url);
                    if (singResponse != null && singResponse.contains("[{'Error':'Error'}]") || singResponse != null && singResponse.equals("NetworkException")) {
                        return false;
                    } else {
                        Objects.toString(response = new JSONObject(singResponse));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
        }
        return true;
    }

    public final void handleResult(Boolean status) {
        JSONArray DataArray;
        switch (mode) {
            case 0:
                if (status) {
                    try {
                        // Success requires Message to equal "Result Success!", ignoring case. A
                        // missing Message or array key throws JSONException, which is caught
                        // below.
                        if (response != null && response.getString("Message").equalsIgnoreCase("Result Success!")) {
                            // Each array is stored as JSON text, or as an empty string when the
                            // array is empty, so an empty result overwrites any earlier cached
                            // value.
                            if (response.getJSONArray("WeeklyData").length() > 0) {
                                AppUtils.setDefaultPrefString("Weekly", response.getJSONArray("WeeklyData").toString());
                            } else {
                                AppUtils.setDefaultPrefString("Weekly", "");
                            }

                            if (response.getJSONArray("MonthlyData").length() > 0) {
                                AppUtils.setDefaultPrefString("Monthly", response.getJSONArray("MonthlyData").toString());
                            } else {
                                AppUtils.setDefaultPrefString("Monthly", "");
                            }

                            if (response.getJSONArray("LifeTimeData").length() > 0) {
                                AppUtils.setDefaultPrefString("Lifetime", response.getJSONArray("LifeTimeData").toString());
                            } else {
                                AppUtils.setDefaultPrefString("Lifetime", "");
                            }
                            // Mode 0 writes preferences only, and returns without touching
                            // noDataView.
                            return;
                        } else {
                            ((Leaderboard) target).noDataView.setVisibility(View.VISIBLE);
                            return;
                        }
                    } catch (Exception Ex) {
                        // After an exception, or when status is false, control reaches the
                        // noDataView line below.
                        Ex.printStackTrace();
                    }
                }
                ((Leaderboard) target).noDataView.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((MyReferral) target).progressContainer.setVisibility(View.GONE);
                if (status) {
                    try {
                        if (response != null && response.getString("Message").equalsIgnoreCase("Result Success!")) {
                            if (response.getJSONArray("Data").length() > 0) {
                                ((MyReferral) target).noDataView.setVisibility(View.GONE);
                                LinearLayoutManager manager = new LinearLayoutManager(1);
                                // Orientation 1 is LinearLayoutManager.VERTICAL.
                                manager.setOrientation(1);
                                ((MyReferral) target).recyclerView.setLayoutManager(manager);
                                DataArray = response.getJSONArray("Data");
                                ((MyReferral) target).recyclerView.setAdapter(new RankListAdapter((MyReferral) target, DataArray, 0));
                                return;
                            }

                            ((MyReferral) target).noDataView.setVisibility(View.VISIBLE);
                            return;
                        }

                        ((MyReferral) target).noDataView.setVisibility(View.VISIBLE);
                        return;
                    } catch (Exception e) {
                        // An exception only logs. The progress container is already hidden, and
                        // noDataView keeps its previous visibility.
                        e.printStackTrace();
                    }
                } else {
                    ((MyReferral) target).noDataView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ((TopUser) target).progressContainer.setVisibility(View.GONE);
                if (status) {
                    try {
                        if (response != null && response.getString("Message").equalsIgnoreCase("Result Success!")) {
                            if (response.getJSONArray("Data").length() > 0) {
                                ((TopUser) target).noDataLayout.setVisibility(View.GONE);
                                LinearLayoutManager manager = new LinearLayoutManager(1);
                                manager.setOrientation(1);
                                ((TopUser) target).referralList.setLayoutManager(manager);
                                DataArray = response.getJSONArray("Data");
                                ((TopUser) target).referralList.setAdapter(new RankListAdapter((TopUser) target, DataArray, 1));
                                return;
                            }

                            ((TopUser) target).noDataLayout.setVisibility(View.VISIBLE);
                            return;
                        }

                        ((TopUser) target).noDataLayout.setVisibility(View.VISIBLE);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((TopUser) target).noDataLayout.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] url) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            default:
                // Every mode takes this path. Arrays.copyOf turns the Object[] params into a
                // String[] and throws ArrayStoreException if any element is not a String.
                return this.request(java.util.Arrays.copyOf(url, url.length, String[].class));
        }
    }

    @Override
    public final void onCancelled() {
        // This runs in place of onPostExecute when the task is cancelled, so it repeats the
        // failure display: progress hidden and the empty view shown.
        switch (mode) {
            case 0:
                ((Leaderboard) target).noDataView.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((MyReferral) target).progressContainer.setVisibility(View.GONE);
                ((MyReferral) target).noDataView.setVisibility(View.VISIBLE);
                return;
            default:
                ((TopUser) target).progressContainer.setVisibility(View.GONE);
                ((TopUser) target).noDataLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The value is the Boolean that doInBackground returned from request, which only returns
        // true or false.
        this.handleResult((Boolean) result);
    }

    @Override
    public final void onPreExecute() {
        // Mode 0 has no progress container, so it only calls super.
        switch (mode) {
            case 1:
                super.onPreExecute();
                ((MyReferral) target).progressContainer.setVisibility(View.VISIBLE);
                return;
            case 2:
                super.onPreExecute();
                ((TopUser) target).progressContainer.setVisibility(View.VISIBLE);
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
