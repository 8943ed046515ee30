package com.by.yuquan.app.myselft.profit.v3;

/**
 * The earnings details as the profile panel's lookDetails opens them; the same page as
 * ProfitMainActivity.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
