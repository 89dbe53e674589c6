package com.synelio.nbsmt.core.pagebase.fragment;

import com.synelio.repository.base.page.fragment.PageBaseFragment;

/**
 * fragment基类,不附加任何业务操作，所有的业务均走子类
 * 继承关系： PageBaseFragment
 */

public abstract class NBSMTPageBaseFragment extends PageBaseFragment {
}
