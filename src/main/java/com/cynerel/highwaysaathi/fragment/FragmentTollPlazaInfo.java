package com.cynerel.highwaysaathi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

public class FragmentTollPlazaInfo extends Fragment {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((VksApplication) getActivity().getApplication()).getGitHubComponent().inject(this);
        TextView title = new TextView(getActivity());
        title.setText("Toll Plaza Info");
        return title;
    }
}
