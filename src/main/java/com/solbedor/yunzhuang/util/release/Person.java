/*
 * Holds a mentioned user: an id, a display name, and the start and end positions of that user's
 * text, with plain getters and setters.
 */
package com.solbedor.yunzhuang.util.release;

public class Person {
    /**
     * 接口返回用户id
     */
    private String id;
    /**
     * 接口返回用户name
     */
    private String name;
    /**
     * 接口返回用户需要显示的内容的位置，开始的位置
     */
    private int startIndex;

    /**
     * 用户需要显示的内容的结束位置
     */
    private int endIndex;


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on id alone, so two Persons with the same id but different names or
        // indices are equal; any non-Person, including null, gives false.
        if (obj instanceof Person) {
            Person person = (Person) obj;
            return person.id.equals(this.id);
        }
        return false;
    }

    @Override
    public String toString() {
        return "Person{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                '}';
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
