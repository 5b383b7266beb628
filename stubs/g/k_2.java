// Stands in for androidx.appcompat.app.AppCompatActivity under its shrunk name g.k_2 (the common
// activity supertype the code passes around); all members are the served class's own.
package g;

import androidx.appcompat.app.AppCompatActivity;

public class k_2 extends AppCompatActivity {
}
