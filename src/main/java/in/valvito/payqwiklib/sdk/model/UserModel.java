package in.valvito.payqwiklib.sdk.model;

/** The signed-in wallet user, filled from the login response. */
public class UserModel {

    private static final UserModel instance = new UserModel();

    private String userSessionId, userFirstName, userLastName, userMobileNo, userEmail, emailIsActive, userAcCode, userAcNo,
            userBalance, userAcName, userMonthlyLimit, userDailyLimit, userBalanceLimit, userImage, userAddress, userGender,
            userDob, userPoints;
    private boolean mPin;
    private int isValid;

    private UserModel() {
    }

    public static UserModel getInstance() {
        return instance;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /** The balance as text, e.g. "250.0". */
    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public void setEmailIsActive(String emailIsActive) {
        this.emailIsActive = emailIsActive;
    }

    public void setUserAcCode(String userAcCode) {
        this.userAcCode = userAcCode;
    }

    public void setUserAcNo(String userAcNo) {
        this.userAcNo = userAcNo;
    }

    public void setUserAcName(String userAcName) {
        this.userAcName = userAcName;
    }

    public void setUserMonthlyLimit(String userMonthlyLimit) {
        this.userMonthlyLimit = userMonthlyLimit;
    }

    public void setUserDailyLimit(String userDailyLimit) {
        this.userDailyLimit = userDailyLimit;
    }

    public void setUserBalanceLimit(String userBalanceLimit) {
        this.userBalanceLimit = userBalanceLimit;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserDob(String userDob) {
        this.userDob = userDob;
    }

    public void setMPin(boolean mPin) {
        this.mPin = mPin;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setUserPoints(String userPoints) {
        this.userPoints = userPoints;
    }
}
