// Stand-in for the Android support library's AppCompatActivity under its shrunk name (not served as a jar).
package android.support.v7.app;

public class d_2 extends AppCompatActivity {
}
