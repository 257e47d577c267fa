package com.cynerel.highwaysaathi;

import android.app.Application;

import com.cynerel.highwaysaathi.dagger.components.DaggerGitHubComponent;
import com.cynerel.highwaysaathi.dagger.components.DaggerNetComponent;
import com.cynerel.highwaysaathi.dagger.components.GitHubComponent;
import com.cynerel.highwaysaathi.dagger.components.NetComponent;
import com.cynerel.highwaysaathi.dagger.modules.AppModule;
import com.cynerel.highwaysaathi.dagger.modules.GitHubModule;
import com.cynerel.highwaysaathi.dagger.modules.NetModule;

/**
 * Builds the network graph once per process. The relative paths of TaskServiceAPI resolve against
 * BASE_URL; calls that pass a full URL go to that URL's host.
 */
public class VksApplication extends Application {

    private static final String BASE_URL = "https://www.roadservice.example/";

    /**
     * True until EventsLogActivity has applied the stored language once.
     */
    public static boolean isfirsttime = true;

    private static VksApplication mInstance;
    private GitHubComponent mGitHubComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        NetComponent netComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(BASE_URL))
                .build();
        mGitHubComponent = DaggerGitHubComponent.builder()
                .netComponent(netComponent)
                .gitHubModule(new GitHubModule())
                .build();
    }

    public static synchronized VksApplication getInstance() {
        return mInstance;
    }

    public GitHubComponent getGitHubComponent() {
        return mGitHubComponent;
    }
}
