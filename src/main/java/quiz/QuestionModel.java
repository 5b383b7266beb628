/*
 * A plain holder for one question's four public fields, plus the Parcelable plumbing.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (question,
 * options, answer, difficulty); changing one order without the other would mix up the values when
 * a list is read back.
 */
package quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One quiz question from raw quiz_questions. Parcelable, so the start screen can pass the list to
 * QuizActivity and QuizActivity can keep it across recreation ("questionModelList").
 */
public class QuestionModel implements Parcelable {
    public String question;
    public ArrayList<String> options;
    public String answer;
    public String difficulty;

    public QuestionModel(String question, ArrayList<String> options, String answer, String difficulty) {
        this.question = question;
        this.options = options;
        this.answer = answer;
        this.difficulty = difficulty;
    }

    protected QuestionModel(Parcel in) {
        question = in.readString();
        // createStringArrayList reads what writeStringList wrote, and a null list written comes
        // back null.
        options = in.createStringArrayList();
        answer = in.readString();
        difficulty = in.readString();
    }

    public static final Creator<QuestionModel> CREATOR = new Creator<QuestionModel>() {
        @Override
        public QuestionModel createFromParcel(Parcel in) {
            return new QuestionModel(in);
        }

        @Override
        public QuestionModel[] newArray(int size) {
            return new QuestionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing in this object holds a file descriptor, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeStringList(options);
        dest.writeString(answer);
        dest.writeString(difficulty);
    }
}
