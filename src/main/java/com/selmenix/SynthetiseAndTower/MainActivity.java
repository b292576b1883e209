// Stand-in for the game screen; the game is not in this source.
package com.selmenix.SynthetiseAndTower;

import android.app.Activity;

public class MainActivity extends Activity {
}
