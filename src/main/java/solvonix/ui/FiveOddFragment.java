/*
 * Splits a total stake over five outcomes with decimal odds so that every outcome pays back the
 * same amount. It then shows each stake, the guaranteed gain and that gain as a percentage,
 * colored by its sign. onCreateView inflates the layout, and onActivityCreated, which runs after
 * it, requests an interstitial ad, binds the views and wires the button. A click needs text in all
 * six fields, shows a ready ad and runs calculate. interstitialAd is the state shared by the
 * asynchronous load callbacks, the shown-callback and showAd.
 */
package solvonix.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.aslanmuzafer.surebetcalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import ads.AdError;
import ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.LoadAdError;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public class FiveOddFragment extends Fragment {

    View rootView;

    /**
     * Total amount to split; calculate parses it and the five odds fields as doubles.
     */
    EditText totalInput;
    EditText odds1Input;
    EditText odds2Input;
    EditText odds3Input;
    EditText odds4Input;
    EditText odds5Input;

    TextView stake1Output;
    TextView stake2Output;
    TextView stake3Output;
    TextView stake4Output;
    TextView stake5Output;
    TextView profitOutput;
    /**
     * Absolute gain: the equal payout minus the total, negative when the odds give no sure bet.
     */
    TextView sureWinOutput;

    Button calculateButton;

    /**
     * Null until a load succeeds; a failed load or a shown ad sets it back to null.
     */
    InterstitialAd interstitialAd;

    /**
     * The result arrives later through the callbacks below, so a click that comes first finds
     * interstitialAd still null and shows no ad.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // When getActivity() returns null, no request is made and showAd has nothing to show.
        if(getActivity() != null)
            InterstitialAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("TAG", loadAdError.getMessage());
            // After a failed load, showAd does nothing until a later load succeeds.
            interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            Log.d("TAG", "onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
        }

                    });
    }

    /**
     * Shows a loaded ad at most once. The shown-callback clears interstitialAd, and only loadAd,
     * called from onActivityCreated, fills it again.
     */
    private void showAd() {

        // show needs the activity as its host; if either check fails, the click still goes on to
        // calculate.
        if(interstitialAd != null && getActivity() != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Each stake is realTotal / k, so stake times odds equals realTotal for every outcome. The
     * stakes add up to total because realTotal times the sum of the 1/k terms is total.
     */
    private void calculate() {

        // Double.valueOf throws NumberFormatException for text that is not a number, such as ".";
        // the click listener catches it and asks for every field.
        double total = Double.valueOf(totalInput.getText() + "");

        // An odd of 0 makes its 1/k term Infinity, which drives realTotal to 0 and profit to -100.
        double k1 = Double.valueOf(odds1Input.getText() + "");
        double k2 = Double.valueOf(odds2Input.getText() + "");
        double k3 = Double.valueOf(odds3Input.getText() + "");
        double k4 = Double.valueOf(odds4Input.getText() + "");
        double k5 = Double.valueOf(odds5Input.getText() + "");

        // Example: five odds of 5.5 with a total of 100 give 1/k = 0.1818 each, a sum of 0.9091,
        // realTotal 110, stakes of 20, sureWin 10 and profit 10. Five odds of 4.5 give a sum of
        // 1.1111, realTotal 90, stakes of 18 and profit -10.
        double realTotal = 1 / ((1 / k1) + (1 / k2) + (1 / k3) + (1 / k4) + (1 / k5)) * total;

        double sureWin = realTotal - total;
        // At least one integer digit and exactly two decimals, rounded half-even, so 0.5 prints as
        // 0.50.
        NumberFormat formatter = new DecimalFormat("#0.00");
        // With a total of 0 this is 0/0, which is NaN and matches none of the branches below, so
        // no toast appears and the colors stay as they were.
        double profit = (sureWin * 100) / total;

        stake1Output.setText(formatter.format(realTotal / k1));
        stake2Output.setText(formatter.format(realTotal / k2));
        stake3Output.setText(formatter.format(realTotal / k3));
        stake4Output.setText(formatter.format(realTotal / k4));
        stake5Output.setText(formatter.format(realTotal / k5));
        // A char plus a String concatenates, giving text such as %10.00.
        profitOutput.setText('%'+formatter.format(profit));
        sureWinOutput.setText(""+formatter.format(sureWin));

        // Compares the unrounded double, so a profit that prints as 0.00 but is not exactly zero
        // falls into one of the other branches.
        if(profit == 0) {
            Toast.makeText(getContext(), "You won't make any profit!", Toast.LENGTH_SHORT).show();
            profitOutput.setTextColor(Color.GRAY);
            sureWinOutput.setTextColor(Color.GRAY);
        }
        else if(profit < 0) {
            Toast.makeText(getContext(), "This is not a sure bet!", Toast.LENGTH_SHORT).show();
            profitOutput.setTextColor(Color.RED);
            sureWinOutput.setTextColor(Color.RED);
        }

        else if(profit > 0) {
            Toast.makeText(getContext(), "This is a sure bet.", Toast.LENGTH_SHORT).show();
            profitOutput.setTextColor(Color.parseColor("#216C2A"));
            sureWinOutput.setTextColor(Color.parseColor("#216C2A"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fiveoddtab, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        loadAd();

        // Found through the activity's whole view hierarchy rather than through rootView.
        totalInput = getActivity().findViewById(R.id.total5EditText);
        odds1Input = getActivity().findViewById(R.id.odd15EditText);
        odds2Input = getActivity().findViewById(R.id.odd25EditText);
        odds3Input = getActivity().findViewById(R.id.odd35EditText);
        odds4Input = getActivity().findViewById(R.id.odd45EditText);
        odds5Input = getActivity().findViewById(R.id.odd55EditText);
        stake1Output = getActivity().findViewById(R.id.betsize15TextView);
        stake2Output = getActivity().findViewById(R.id.betsize25TextView);
        stake3Output = getActivity().findViewById(R.id.betsize35TextView);
        stake4Output = getActivity().findViewById(R.id.betsize45TextView);
        stake5Output = getActivity().findViewById(R.id.betsize55TextView);
        profitOutput = getActivity().findViewById(R.id.profit5TextView);
        sureWinOutput = getActivity().findViewById(R.id.surewin5TextView);
        calculateButton = getActivity().findViewById(R.id.calculateButton);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Only checks that text is present; non-numeric text passes here and is caught
                // around calculate.
                if(totalInput.getText().length()>0 && odds1Input.getText().length()>0 && odds2Input.getText().length()>0
                        && odds3Input.getText().length()>0 && odds4Input.getText().length()>0 && odds5Input.getText().length()>0) {
                    // Shown before calculating, so the ad appears even when calculate then throws
                    // and the fill-every-field toast follows.
                    showAd();
                    try {
                        calculate();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "Please fill every field!", Toast.LENGTH_SHORT).show();
                    }
                }

                else
                    Toast.makeText(getContext(), "Please fill every field!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
