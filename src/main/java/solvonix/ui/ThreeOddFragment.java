/*
 * Calculates a three-way sure bet. It divides the total among three decimal odds so that each
 * outcome pays back the same sum, and shows each stake, the fixed gain and that gain as a
 * percentage, colored by its sign. onCreateView only inflates the layout; onActivityCreated then
 * starts an interstitial load, binds the views and sets the button handler. Each click with all
 * four fields filled shows a loaded ad, if there is one, and runs calculate. Callbacks that arrive
 * asynchronously set and clear the ad reference, and showAd reads it.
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

public class ThreeOddFragment extends Fragment {
    View rootView;

    /**
     * Stake to split three ways; calculate parses it and the three odds as doubles.
     */
    EditText totalInput;
    EditText odds1Input;
    EditText odds2Input;
    EditText odds3Input;

    TextView stake1Output;
    TextView stake2Output;
    TextView stake3Output;
    TextView profitOutput;
    /**
     * Absolute gain: the shared payout minus the total.
     */
    TextView sureWinOutput;

    Button calculateButton;

    /**
     * Non-null only between a successful load and the moment the ad is shown.
     */
    InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.threeoddtab, container, false);

        return rootView;
    }

    /**
     * The outcome arrives through the callbacks, which decide whether interstitialAd gets a value.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // When getActivity() returns null, nothing is requested and showAd does nothing.
        if(getActivity() != null)
        InterstitialAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // A failed load leaves showAd with nothing to show until a later load
                        // succeeds.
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
     * Shows a loaded ad at most once. The shown-callback clears the field, and only loadAd from
     * onActivityCreated sets it again.
     */
    private void showAd() {

        // Both checks must pass; without an ad, the click handler goes straight on to calculate.
        if(interstitialAd != null && getActivity() != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Finds the common payout from the three odds, then each stake as payout over odds. Since the
     * payout times the sum of the 1/k terms is the total, the stakes add back up to it.
     */
    private void calculate() {

        // Double.valueOf throws NumberFormatException on non-numeric text such as "."; the click
        // listener catches it and asks for every field.
        double total = Double.valueOf(totalInput.getText() + "");

        // An odd of 0 turns its 1/k into Infinity, so realTotal becomes 0 and profit -100.
        double k1 = Double.valueOf(odds1Input.getText() + "");
        double k2 = Double.valueOf(odds2Input.getText() + "");
        double k3 = Double.valueOf(odds3Input.getText() + "");

        // Example: three odds of 3.2 with a total of 100 give 1/k = 0.3125 each, a sum of 0.9375,
        // realTotal 106.67, stakes of 33.33, sureWin 6.67 and profit 6.67. Three odds of 2.5 give
        // a sum of 1.2, realTotal 83.33 and profit -16.67.
        double realTotal = 1 / ((1 / k1) + (1 / k2) + (1 / k3)) * total;

        double sureWin = realTotal - total;
        // Two fixed decimals, at least one integer digit, half-even rounding.
        NumberFormat formatter = new DecimalFormat("#0.00");

        // Relative to total; when total is 0 this is NaN and all three branches below fail, so no
        // toast appears.
        double profit = (sureWin * 100) / total;

        stake1Output.setText(formatter.format(realTotal / k1));
        stake2Output.setText(formatter.format(realTotal / k2));
        stake3Output.setText(formatter.format(realTotal / k3));
        // The char '%' plus the formatted String concatenates into text like %6.67.
        profitOutput.setText('%'+formatter.format(profit));
        sureWinOutput.setText(""+formatter.format(sureWin));

        // Tests the exact double, not the two-decimal text.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadAd();

        // Resolved through getActivity() and its view hierarchy, not through rootView.
        totalInput = getActivity().findViewById(R.id.total3EditText);
        odds1Input = getActivity().findViewById(R.id.odd13EditText);
        odds2Input = getActivity().findViewById(R.id.odd23EditText);
        odds3Input = getActivity().findViewById(R.id.odd33EditText);
        stake1Output = getActivity().findViewById(R.id.betsize13TextView);
        stake2Output = getActivity().findViewById(R.id.betsize23TextView);
        stake3Output = getActivity().findViewById(R.id.betsize33TextView);
        profitOutput = getActivity().findViewById(R.id.profit3TextView);
        sureWinOutput = getActivity().findViewById(R.id.surewin3TextView);
        calculateButton = getActivity().findViewById(R.id.calculate3Button);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Only checks for text; unparsable input is caught below.
                if(totalInput.getText().length() > 0 && odds1Input.getText().length() > 0
                        && odds2Input.getText().length() > 0 && odds3Input.getText().length() > 0) {
                    // The ad is shown ahead of the calculation, whether or not parsing then
                    // succeeds.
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
