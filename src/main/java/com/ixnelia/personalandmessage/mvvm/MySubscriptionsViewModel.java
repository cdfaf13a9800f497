package com.ixnelia.personalandmessage.mvvm;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the user's subscriptions page (MySubscriptionsActivity). The page asks it for
 * nothing yet: its request (requestData) is empty in the first commit.
 */
public class MySubscriptionsViewModel extends ViewModel {
}
