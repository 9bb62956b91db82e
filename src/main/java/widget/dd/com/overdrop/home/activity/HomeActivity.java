/*
 * Home screen activity: after base setup it draws edge to edge and sets its Compose content from
 * the shared HomeComposables content lambda.
 */
package widget.dd.com.overdrop.home.activity;

import android.os.Bundle;

import androidx.core.view.WindowCompat;

import androidx.activity.compose.ComponentActivityKt;

public final class HomeActivity extends BaseHomeActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ComponentActivityKt.setContent(this, null, HomeComposables.INSTANCE.getContent());
    }
}
