package sidepage

import androidx.fragment.app.Fragment

/** The page that slides in beside the home page. */
class HomeSidePageFragment : Fragment()
