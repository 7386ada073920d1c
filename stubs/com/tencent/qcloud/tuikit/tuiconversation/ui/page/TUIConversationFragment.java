/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment):
 * the conversation list. The IM service can't be had here, so the list is empty.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import androidx.fragment.app.Fragment;

public class TUIConversationFragment extends Fragment {
}
