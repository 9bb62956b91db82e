/*
 * Draws the onboarding from OnboardingViewModel's state, one page at a time. A when over section
 * and step picks what to show, and each button calls the view model to move to another step. The
 * permission answer, retries and place picks all go back through the view model, and its new state
 * recomposes the screen.
 */
package intro

import android.Manifest
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import gi.Section
import gi.Step
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.home.activity.HomeActivity
import widget.dd.com.overdrop.theme.ThemeManager
import widget.dd.com.overdrop.viewmodels.OnboardingViewModel

/**
 * The onboarding: a welcome, then the place the weather is shown for, found from the device
 * position or searched by name. When the user goes on from the place found, onboarding is marked
 * done and the home screen follows, as the launcher opens it on later starts; onFinish closes this
 * screen.
 */
@Composable
fun IntroScreen(onFinish: () -> Unit) {
    // viewModel() takes the view model from the nearest owner, so the state outlives
    // recompositions and configuration changes.
    val viewModel: OnboardingViewModel = viewModel()
    // collectAsState turns the state flow into Compose state, so each new OnboardingState
    // recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val theme = ThemeManager.currentTheme

    // Either grant is enough: coarse location alone also leads to the search. Only a refusal of
    // both falls back to typing a place.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.any { it }) {
            // The step changes to Searching before the lookup starts, so the spinner shows while
            // getLocation works.
            viewModel.updateStep(Step.Searching)
            viewModel.getLocation()
        } else {
            viewModel.updateStep(Step.Manual)
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(theme.backgroundColor),
        contentColor = colorResource(theme.textColor)
    ) {
        // Its first child is the progress bar, which divides progress by 2: a progress of 1.5
        // fills three quarters of it.
        Column(
            modifier = Modifier.systemBarsPadding().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Progress runs from 0 to 2: the feature pages, then the location steps.
            LinearProgressIndicator(progress = { state.progress / 2f }, modifier = Modifier.fillMaxWidth())
            // Branch order matters. The Features section wins whatever the step, and the last
            // branch takes every step not named above, such as LocationFound and Done.
            when {
                state.section == Section.Features -> {
                    Text(stringResource(R.string.intro_title), fontSize = 24.sp)
                    Text(stringResource(R.string.intro_message))
                    Button(onClick = { viewModel.skipFeaturePresentation() }) {
                        Text(stringResource(R.string.get_started))
                    }
                }

                // Introduction and Permission share this page, so the page stays put while the
                // system permission dialog is open.
                state.step == Step.Introduction || state.step == Step.Permission -> {
                    Text(stringResource(R.string.intro_location_title), fontSize = 24.sp)
                    // Permission is set before the dialog is launched; the launcher's callback
                    // then moves on to Searching or Manual.
                    Button(onClick = {
                        viewModel.updateStep(Step.Permission)
                        permission.launch(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        )
                    }) {
                        Text(stringResource(R.string.use_my_location))
                    }
                    OutlinedButton(onClick = { viewModel.updateStep(Step.Manual) }) {
                        Text(stringResource(R.string.search_place))
                    }
                }

                state.step == Step.Searching -> {
                    Text(stringResource(R.string.searching_location))
                    CircularProgressIndicator()
                }

                // Try again repeats the same order a grant uses: Searching first, then
                // getLocation.
                state.step == Step.Error -> {
                    Text(stringResource(R.string.position_not_found), fontSize = 20.sp)
                    Button(onClick = {
                        viewModel.updateStep(Step.Searching)
                        viewModel.getLocation()
                    }) {
                        Text(stringResource(R.string.try_again))
                    }
                    OutlinedButton(onClick = { viewModel.updateStep(Step.Manual) }) {
                        Text(stringResource(R.string.search_place))
                    }
                }

                // Typing goes to onQueryChanged, and the view model fills suggestions from it. The
                // field shows state.query, so input only appears once the view model stores it.
                state.step == Step.Manual -> {
                    OutlinedTextField(
                        value = state.query,
                        onValueChange = viewModel::onQueryChanged,
                        label = { Text(stringResource(R.string.search_place)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // A failed search keeps the earlier suggestions, so an empty list under a
                    // query means the search found no place (or the first answer is still due).
                    if (state.query.isNotBlank() && state.suggestions.isEmpty()) {
                        Text(stringResource(R.string.position_not_found))
                    }
                    LazyColumn {
                        // A tap starts setLocation in this screen's coroutine scope, which is
                        // cancelled if the screen leaves the composition.
                        items(state.suggestions) { place ->
                            Text(
                                text = "${place.mainText}, ${place.secondaryText}",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { scope.launch { viewModel.setLocation(place) } }
                                    .padding(vertical = 12.dp)
                            )
                        }
                    }
                }

                else -> {
                    // state is a delegated property, so location is read once into a local for the
                    // null checks below. With no place, the page shows the not-found text instead
                    // of a name.
                    val location = state.location
                    Text(location?.name ?: stringResource(R.string.position_not_found), fontSize = 24.sp)
                    location?.address?.let { Text(it) }
                    // The order is: mark onboarding complete in the view model, open HomeActivity,
                    // then let the caller close this screen through onFinish.
                    Button(onClick = {
                        viewModel.completeOnboarding()
                        context.startActivity(Intent(context, HomeActivity::class.java))
                        onFinish()
                    }) {
                        Text(stringResource(R.string.continue_button))
                    }
                }
            }
        }
    }
}
