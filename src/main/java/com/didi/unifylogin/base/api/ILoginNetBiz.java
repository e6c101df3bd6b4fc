package com.didi.unifylogin.base.api;

/** The sign-in flow's server calls; LoginMock can put a stand-in in their place. */
public interface ILoginNetBiz {
}
