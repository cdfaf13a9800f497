// Stand-in for EasyPhotos' HolderFragment (com.huantansheng:easyphotos, not served by any Maven
// registry here): the headless fragment the picker adds to an activity or fragment (under the tag
// "com.huantansheng.easyphotos") to hold its work there; the app only adds and finds it.
package com.huantansheng.easyphotos.utils.result;

import androidx.fragment.app.Fragment;

public class HolderFragment extends Fragment {
}
