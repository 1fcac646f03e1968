package pelravel.gbnewversion.whatstools;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that the intro's last tap and a returning user's start open.
 */
public class StartActivity extends AppCompatActivity {
}
